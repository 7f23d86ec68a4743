/*
 * Maps one row of hsa.product as a JPA entity. It holds a sequence-generated key, a URN, a file
 * name, a track id and version, a max-version flag and a location. The flag is a stored column;
 * nothing here derives it from the version, so whatever writes these rows must keep the two in
 * step.
 */
package esac.archive.hsa.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Row of hsa.product. An archived product. Only one product per track id carries the max track version flag.
 */
@Entity
@Table(name="product",
    schema="hsa"
)
public class Product implements Serializable {

    private Integer productOid;
    private String hcssUrn;
    private String hcssFileName;
    private String hcssTrackId;
    private Long hcssTrackVersion;
    private Boolean isMaxHcssTrackVersion;
    private String location;

    public Product() {
    }

    /**
     * The key is null on a new instance until persisting takes the next value from the named
     * sequence.
     */
    @SequenceGenerator(name="generator", sequenceName="hsa.product_product_oid_seq")
    @Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
    @Column(name="product_oid", unique=true, nullable=false)
    public Integer getProductOid() {
        return this.productOid;
    }

    public void setProductOid(Integer productOid) {
        this.productOid = productOid;
    }

    @Column(name="hcss_urn")
    public String getHcssUrn() {
        return this.hcssUrn;
    }

    public void setHcssUrn(String hcssUrn) {
        this.hcssUrn = hcssUrn;
    }

    @Column(name="hcss_file_name")
    public String getHcssFileName() {
        return this.hcssFileName;
    }

    public void setHcssFileName(String hcssFileName) {
        this.hcssFileName = hcssFileName;
    }

    @Column(name="hcss_track_id")
    public String getHcssTrackId() {
        return this.hcssTrackId;
    }

    public void setHcssTrackId(String hcssTrackId) {
        this.hcssTrackId = hcssTrackId;
    }

    /**
     * This is a Long wrapper, so compare versions with equals, compareTo or unboxed values, not
     * ==. Two loaded versions of 200 can be separate Long objects, and == on them would give
     * false.
     */
    @Column(name="hcss_track_version")
    public Long getHcssTrackVersion() {
        return this.hcssTrackVersion;
    }

    public void setHcssTrackVersion(Long hcssTrackVersion) {
        this.hcssTrackVersion = hcssTrackVersion;
    }

    /**
     * This flag is read and written as stored and is not computed from hcssTrackVersion. Changing
     * a version without updating it leaves the two out of step.
     */
    @Column(name="is_max_hcss_track_version")
    public Boolean getIsMaxHcssTrackVersion() {
        return this.isMaxHcssTrackVersion;
    }

    public void setIsMaxHcssTrackVersion(Boolean isMaxHcssTrackVersion) {
        this.isMaxHcssTrackVersion = isMaxHcssTrackVersion;
    }

    /**
     * Plain text column that is null when unset; no format is checked here.
     */
    @Column(name="location")
    public String getLocation() {
        return this.location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
